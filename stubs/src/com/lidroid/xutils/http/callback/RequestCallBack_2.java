// Stands in for xUtils 2 RequestCallBack (an obfuscated build): success and failure callbacks, called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack_2<T> {
    /** The request succeeded. */
    public abstract void a(ResponseInfo<T> responseInfo);

    /** The request failed: no connection, or an HTTP error status. */
    public abstract void a(HttpException error, String msg);
}
