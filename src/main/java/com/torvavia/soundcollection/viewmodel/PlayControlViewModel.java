/*
 * Holds the search text for the play control screen, starting empty.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;

public class PlayControlViewModel extends BaseViewModel {
    public ObservableLiveDataField<String> searchContent = new ObservableLiveDataField<>("");
}
