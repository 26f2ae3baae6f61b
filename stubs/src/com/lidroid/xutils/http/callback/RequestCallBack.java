// Stands in for xUtils 2 RequestCallBack: success and failure callbacks, called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    /** The request succeeded. */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** The request failed: no connection, or an HTTP error status. */
    public abstract void onFailure(HttpException error, String msg);
}
