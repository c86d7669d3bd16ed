package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** An error the app's server answered with; its message is the server's. */
public class StarbabaServerError extends VolleyError {

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }
}
