/*
 * Static FAQ screen that inflates its layout, titles the shared header FAQ and sends back-arrow
 * taps to onBackPressed, which closes the screen.
 */
package com.dortenia.surevpn.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortenia.surevpn.R;

public class Faq extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_faq);
        // These are the same header ids used by the other simple screens. If the layout lacks
        // them, findViewById returns null and the following lines throw.
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.all_title);
        titleView.setText("FAQ");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


}
