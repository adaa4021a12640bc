/*
 * Decides on start-up between a privacy consent dialog and going straight to MainActivity, based
 * on the "isfer" flag in the "is" preferences. The flag defaults to true, so the dialog appears
 * until something stores false. Its agree and disagree buttons are handled by
 * AgreePrivacyClickListener and PrivacyFinishListener. The preferences editor is kept in a public
 * field.
 */
package com.example.autodriving;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.AgreePrivacyClickListener;
import app.handlers.PrivacyFinishListener;

import com.example.autodriving.logic.tool.AppSettings;

/**
 * 隐私政策声明Activity
 */
public class PrivayActivity extends AppCompatActivity {
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privay);

        // With no stored value, the default of true makes a first launch show the dialog.
        SharedPreferences pref=getSharedPreferences("is",MODE_PRIVATE);
        boolean isFer=pref.getBoolean("isfer",true);
        editor=pref.edit();
        if (isFer){
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            View view= LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show,null);
            builder.setView(view);
            Button btnAgree=view.findViewById(R.id.but_ok);
            Button btnDisAgree=view.findViewById(R.id.but_return);
            TextView useragreement=view.findViewById(R.id.YongHu);
            TextView agreement=view.findViewById(R.id.YinSi);
            // Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons
            // can close it.
            builder.setCancelable(false);
            builder.create();
            AlertDialog dialog=builder.show();
            // Clearing the decor view background removes the default dialog frame, so only the
            // inflated layout is drawn.
            dialog.getWindow().getDecorView().setBackground(null);
            btnAgree.setOnClickListener(new AgreePrivacyClickListener(this));
            btnDisAgree.setOnClickListener(new PrivacyFinishListener(this));
            // 设置可点击的协议链接
            useragreement.setText(Html.fromHtml("<a href='http://" + AppSettings.get("server_host") + ":8080/web/UserAgreemen.html'>用户协议</a>"));
            // Without LinkMovementMethod the anchor would show as text but not respond to taps.
            // The link target is built from the server_host setting in AppSettings.
            useragreement.setMovementMethod(LinkMovementMethod.getInstance());

            agreement.setText(Html.fromHtml("<a href='http://" + AppSettings.get("server_host") + ":8080/web/PrivacyPolicy.html'>隐私政策</a>"));
            agreement.setMovementMethod(LinkMovementMethod.getInstance());

        }
        else {
            // The else branch opens MainActivity and finishes this activity, so back does not
            // return here.
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
