/*
 * Screen for editing two stored text values, a pattern and its header, which PrefsHelper keeps
 * under the admin_key_pattern and admin_key_pattern_header keys. On open it shows the stored
 * values. Save writes both fields back in upper case, and Clear stores null for the pattern key
 * only.
 */
package com.tortefen.android.uicommon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.twitter.PrefsHelper;

public class PatternEditActivity extends Activity {
    EditText headerEdit;
    EditText patternEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pattern_edit);
        headerEdit = (EditText) findViewById(R.id.edit_header);
        patternEdit = (EditText) findViewById(R.id.edit_pattern);

        String pattern = PrefsHelper.getAdminName(this, "admin_key_pattern");
        String header = PrefsHelper.getAdminName(this, "admin_key_pattern_header");

        headerEdit.setText(header);
        patternEdit.setText(pattern);

        findViewById(R.id.pattern_save).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // toUpperCase() with no locale uses the device's default locale, so the
                        // stored result can differ between locales.
                        PrefsHelper.saveAdminName(
                                PatternEditActivity.this,
                                "admin_key_pattern",
                                patternEdit.getText().toString().toUpperCase());

                        PrefsHelper.saveAdminName(
                                PatternEditActivity.this,
                                "admin_key_pattern_header",
                                headerEdit.getText().toString().toUpperCase());

                        Toast.makeText(PatternEditActivity.this, "Saved", Toast.LENGTH_SHORT).show();
                    }
                });

        findViewById(R.id.pattern_clear).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The toast shows before the write. The header stays as stored and the
                        // edit fields keep their text, so a later Save writes the shown pattern
                        // back.
                        Toast.makeText(PatternEditActivity.this, "Cleared", Toast.LENGTH_SHORT).show();
                        PrefsHelper.saveAdminName(
                                PatternEditActivity.this,
                                "admin_key_pattern", null);

                    }
                });
    }
}
