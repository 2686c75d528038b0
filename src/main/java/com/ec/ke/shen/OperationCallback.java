/*
 * Receives a JSON data object on success, else a failure message.
 */
package com.ec.ke.shen;

import org.json.JSONObject;

public interface OperationCallback
{
    void onSuccess(JSONObject json);
    void onFailure(String message);
}
