package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;

/**
 * 音乐档案的ViewModel
 */
public class MusicArchivesViewModel extends BaseViewModel {

    /**
     * 搜索的内容
     */
    public ObservableLiveDataField<String> searchContent = new ObservableLiveDataField<>("");

    /**
     * 搜索框所操作的Fragment子类Index
     */
    public ObservableLiveDataField<Integer> fragmentIndex = new ObservableLiveDataField<>(0);


}
