/*
 * Checks the fixed texts that the Send and Share view models hold in their LiveData from
 * construction; getValue reads them with no observer or lifecycle.
 */
package com.jaltetia.herobskins;

import com.jaltetia.herobskins.ui.send.SendViewModel;
import com.jaltetia.herobskins.ui.share.ShareViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewModelTest {

    @Test
    public void placeholderTexts() {
        assertEquals("This is send fragment", new SendViewModel().getText().getValue());
        assertEquals("This is share fragment", new ShareViewModel().getText().getValue());
    }
}
