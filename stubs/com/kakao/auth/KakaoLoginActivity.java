// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// the login screen that Session.open starts. Kakao's login service is not reachable here, so the
// screen ends at once with the failure as its result, as the SDK's screen does when its login
// page cannot be loaded.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class KakaoLoginActivity extends Activity {
    static final String EXTRA_ERROR = "com.kakao.auth.error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR, Session.UNAVAILABLE));
        finish();
    }
}
