/*
 * Holds one fixed placeholder string in LiveData, set when the model is built; getText exposes it
 * read-only and nothing here changes it afterward.
 */
package com.jaltetia.herobskins.ui.send;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SendViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SendViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is send fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
