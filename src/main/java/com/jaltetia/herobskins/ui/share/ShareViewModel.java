/*
 * Holds one fixed placeholder string in LiveData, set when the model is built; getText exposes it
 * read-only and nothing here changes it afterward.
 */
package com.jaltetia.herobskins.ui.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ShareViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is share fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
