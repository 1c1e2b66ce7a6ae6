// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served; the Gradle plugin
// that gathers the licence texts is no part of this Maven build). A plain screen that the settings'
// licence row opens; it has no licence texts to list.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        setContentView(new TextView(this));
    }
}
