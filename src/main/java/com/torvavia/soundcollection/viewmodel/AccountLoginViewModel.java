/*
 * Holds the account and password entered on the login screen as observable fields for data
 * binding; it sends no requests itself.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;

public class AccountLoginViewModel extends BaseViewModel {

    public ObservableLiveDataField<String> account = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> password = new ObservableLiveDataField<>();

    public AccountLoginViewModel() {
        super();
    }

}
