/*
 * Receives a redemption outcome: gift strings or a failure message.
 */
package com.ec.ke.shen;

import java.util.ArrayList;

public interface ExchangeCallback
{
    void onSuccess(ArrayList<String> gifts);
    void onFailure(String message);
}
