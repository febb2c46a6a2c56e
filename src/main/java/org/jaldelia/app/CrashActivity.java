package org.jaldelia.app;

import android.os.Bundle;

import b.b.k.i_2;

public class CrashActivity extends i_2 {
    public static final String TAG = "crash_activity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().i();
        setContentView(R.layout.activity_crash);
        // Sends the error extra, subscribing on f.a.e0.a_2.b. Both the result and the failure
        // handlers only call toString.
        CrashApiService.getService().sendCrashStack(getIntent().getStringExtra("error")).b(f.a.e0.a_2.b)
                .a(crashModel -> crashModel.toString(), error -> error.toString());
    }
}
