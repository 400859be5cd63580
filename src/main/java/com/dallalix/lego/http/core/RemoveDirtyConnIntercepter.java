/*
 * Passes each request down the interceptor chain. If it fails with an IOException on an OkHttp
 * RealConnection, the interceptor reflectively calls that connection's noNewExchanges method, then
 * rethrows the original exception unchanged.
 */
package com.dallalix.lego.http.core;

import com.dallalix.util.RefUtil;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

/**
 * On an I/O failure, marks the connection so that it takes no new exchanges.
 */
public class RemoveDirtyConnIntercepter implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        // connection() is null when this runs as an application interceptor; the instanceof check
        // below then fails and only the rethrow happens.
        Connection conn = chain.connection();
        try {
            return chain.proceed(req);
        } catch (IOException e) {
            if (conn instanceof RealConnection) {
                RealConnection realConnection = (RealConnection) conn;
                // A null result means RefUtil did not find the method, and marking is skipped.
                Method noNewExchangesMethod = RefUtil.getDeclaredMethod(realConnection, "noNewExchanges");
                if (noNewExchangesMethod != null) {
                    try {
                        noNewExchangesMethod.invoke(realConnection);
                    } catch (Exception e1) {
                        // Reflection errors are only printed, so they never replace the original
                        // IOException.
                        e1.printStackTrace();
                    }
                }
            }
            throw e;
        }
    }
}
