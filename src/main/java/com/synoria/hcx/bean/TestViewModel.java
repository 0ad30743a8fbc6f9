/*
 * A ViewModel that keeps a fixed key and a LiveData of strings. Because it needs the key at
 * construction, its Factory carries the key and builds the instance when a ViewModelProvider asks.
 */
package com.synoria.hcx.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class TestViewModel extends ViewModel {

    private final String mKey;
    // 给 ViewModel 中添加的 LiveData 数据
    private MutableLiveData<String> mNameEvent = new MutableLiveData<>();

    public TestViewModel(String key) {
        mKey = key;
    }

    public MutableLiveData<String> getNameEvent() {
        return mNameEvent;
    }

    public String getKey() {
        return mKey;
    }

    // 为了构造带有参数的 ViewModel，需要提供一个 Factory 类
    public static class Factory implements ViewModelProvider.Factory {

        private String mKey;

        public Factory(String key) {
            mKey = key;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a TestViewModel, so request only that class
            // through this factory.
            return (T) new TestViewModel(mKey);
        }
    }

}
