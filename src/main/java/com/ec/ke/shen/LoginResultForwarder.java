/*
 * Relays login failure messages and user info to the listener held by its LoginRunnable owner.
 * Both kinds of result are dropped when that listener is null.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.model.UserInfo;

class LoginResultForwarder implements IECELoginResultListener {
    final LoginRunnable owner;

    LoginResultForwarder(final LoginRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(String msg) {
        if (null != owner.listener) {
            owner.listener.onFailure(msg);
        }
    }

    @Override
    public void onSuccess(UserInfo data) {
        if (null != owner.listener) {
            owner.listener.onSuccess(data);
        }
    }
}
