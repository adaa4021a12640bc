/*
 * onCreate binds views by hand and fills two spinners from string arrays, turning their positions
 * into offsetSign and selectedIndex. Both buttons get click handlers plus a Runnable that rewrites
 * the offset text from HexUtil.offset, and onResume does the same rewrite. applyOffset stores a
 * value in AppStore's vehicle config, builds a packet and sends PacketCodec.lastHex. It then shows
 * a toast based on whether the send returned zero.
 */
package com.example.autodriving;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.handlers.FarmtoolDialogClickListener;
import app.handlers.FarmtoolPopupClickListener;

import app.telemetry.PacketCodec;

import util.HexUtil;

import com.example.autodriving.databinding.ActivityFarmtoolOffsetBinding;
import com.example.autodriving.ui.others.StatusBarLayout;

import store.AppStore;

/**
 * Lets the user pick an offset type and a level, shows the current offset in centimetres, and
 * sends the updated config. The two chosen values are static, so other code can read them without
 * an instance.
 */
public class FarmtoolOffsetActivity extends AppCompatActivity {
    /**
     * Assigned only when every required view is found; every later use assumes it is non-null.
     */
    public ActivityFarmtoolOffsetBinding binding;

    /**
     * Position chosen in the level spinner, from 0 to 10.
     */
    public static int selectedIndex = 0;
    public Spinner offsetTypeSpinner;
    public Spinner levelSpinner;
    /**
     * Set from the offset type spinner: 0 for position 0, -1 for position 1, +1 for position 2.
     */
    public static int offsetSign = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 手动绑定视图，缺少必需的视图时抛出异常
        View rootView = getLayoutInflater().inflate(R.layout.activity_farmtool_offset, null, false);
        // missingId is set to each ID just before its lookup, so if a lookup returns null the
        // exception below names that first missing view.
        int missingId = 2131296386;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, 2131296386);
        if (firstButton != null) {
            missingId = 2131296391;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, 2131296391);
            if (secondButton != null) {
                missingId = R.id.caroffsetdir;
                // The spinners, frames, guidelines, status bar and text views checked from here on
                // only have to exist; the binding keeps just the two buttons and offsetText.
                if ((Spinner) ViewBindings.findChildViewById(rootView, R.id.caroffsetdir) != null) {
                    missingId = R.id.caroffsetdis;
                    if ((Spinner) ViewBindings.findChildViewById(rootView, R.id.caroffsetdis) != null) {
                        missingId = 2131296517;
                        if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131296517) != null) {
                            missingId = 2131296518;
                            if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131296518) != null) {
                                missingId = 2131296519;
                                if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131296519) != null) {
                                    missingId = 2131296524;
                                    if ((Guideline) ViewBindings.findChildViewById(rootView, 2131296524) != null) {
                                        missingId = 2131296525;
                                        if ((Guideline) ViewBindings.findChildViewById(rootView, 2131296525) != null) {
                                            missingId = 2131296527;
                                            if ((Guideline) ViewBindings.findChildViewById(rootView, 2131296527) != null) {
                                                missingId = 2131296528;
                                                if ((Guideline) ViewBindings.findChildViewById(rootView, 2131296528) != null) {
                                                    missingId = 2131296531;
                                                    if ((Guideline) ViewBindings.findChildViewById(rootView, 2131296531) != null) {
                                                        missingId = 2131296791;
                                                        if ((StatusBarLayout) ViewBindings.findChildViewById(rootView, 2131296791) != null) {
                                                            missingId = 2131296856;
                                                            if ((TextView) ViewBindings.findChildViewById(rootView, 2131296856) != null) {
                                                                missingId = R.id.text2;
                                                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.text2) != null) {
                                                                    missingId = 2131296858;
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131296858) != null) {
                                                                        missingId = 2131296859;
                                                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296859) != null) {
                                                                            missingId = 2131296880;
                                                                            TextView offsetText = (TextView) ViewBindings.findChildViewById(rootView, 2131296880);
                                                                            if (offsetText != null) {
                                                                                // The cast assumes the inflated layout's root is a
                                                                                // ConstraintLayout.
                                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                binding = new ActivityFarmtoolOffsetBinding(rootLayout, firstButton, secondButton, offsetText);
                                                                                // The only setContentView in this activity, and it
                                                                                // runs only when all views are found.
                                                                                setContentView(rootLayout);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Null here means some lookup failed, since binding is assigned only in the innermost
        // branch.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        // Fetched again by ID from the content view now on screen, which is the same view whose
        // presence was checked above.
        offsetTypeSpinner = findViewById(R.id.caroffsetdir);
        String[] offsetTypeList = getResources().getStringArray(R.array.caroffsetdir);
        // Each entry of the caroffsetdir string array becomes one spinner row in the platform's
        // dropdown item layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, offsetTypeList);
        //显示可选的偏差类型
        offsetTypeSpinner.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();

        offsetTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map 1 to -1, 2 to +1 and 0 to 0; any other position leaves offsetSign
                // as it was. The spinner's own selected position is read instead of the position
                // argument.
                if (offsetTypeSpinner.getSelectedItemPosition() == 1) {
                    offsetSign = -1;
                }
                if (offsetTypeSpinner.getSelectedItemPosition() == 2) {
                    offsetSign = 1;
                }
                if (offsetTypeSpinner.getSelectedItemPosition() == 0) {
                    offsetSign = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same setup as the type spinner, using the caroffsetdis array.
        levelSpinner = findViewById(R.id.caroffsetdis);

        String[] levelList = getResources().getStringArray(R.array.caroffsetdis);
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, levelList);
        levelSpinner.setAdapter(arrayAdapter2);
        arrayAdapter2.notifyDataSetChanged();

        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 10 are copied into selectedIndex unchanged, so picking the fifth
                // row sets 4; a position above 10 leaves the previous value.
                if (levelSpinner.getSelectedItemPosition() == 0) {
                    selectedIndex = 0;
                }
                if (levelSpinner.getSelectedItemPosition() == 1) {
                    selectedIndex = 1;
                }
                if (levelSpinner.getSelectedItemPosition() == 2) {
                    selectedIndex = 2;
                }
                if (levelSpinner.getSelectedItemPosition() == 3) {
                    selectedIndex = 3;
                }
                if (levelSpinner.getSelectedItemPosition() == 4) {
                    selectedIndex = 4;
                }
                if (levelSpinner.getSelectedItemPosition() == 5) {
                    selectedIndex = 5;
                }
                if (levelSpinner.getSelectedItemPosition() == 6) {
                    selectedIndex = 6;
                }
                if (levelSpinner.getSelectedItemPosition() == 7) {
                    selectedIndex = 7;
                }
                if (levelSpinner.getSelectedItemPosition() == 8) {
                    selectedIndex = 8;
                }
                if (levelSpinner.getSelectedItemPosition() == 9) {
                    selectedIndex = 9;
                }
                if (levelSpinner.getSelectedItemPosition() == 10) {
                    selectedIndex = 10;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both button handlers receive this runnable; running it redraws offsetText from the
        // current HexUtil.offset.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The offset in metres is multiplied by 100 and truncated toward zero, so 0.257 shows
                // as 25. The number sits between the shift and centimetre strings.
                String currentLevel = getResources().getString(R.string.CurrentFarmToolShift) + (int)(HexUtil.offset * 100) + getResources().getString(R.string.Centimeter);
                binding.offsetText.setText(currentLevel);
            }
        };
        // Each handler gets this activity, the refresh runnable and 0.
        binding.firstButton.setOnClickListener(new FarmtoolPopupClickListener(this,runnable, 0));
        binding.secondButton.setOnClickListener(new FarmtoolDialogClickListener(this,runnable, 0));
    }

    /**
     * Stores offset in the vehicle config, calls buildPacket, then sends whatever
     * PacketCodec.lastHex holds once buildPacket returns. It does not change HexUtil.offset or the
     * text shown.
     */
    public final void applyOffset(float offset) {
        // AppStore.config is reached statically, so the value set here is visible to any other
        // code that reads that config.
        AppStore.config.vehicle.farmToolOffset.setValue(offset);
        PacketCodec.buildPacket();
        // A send result of 0 gives the not-connected toast; any other value, negative included,
        // gives the order-sent toast.
        if (PacketCodec.send(PacketCodec.lastHex) == 0) {
            Toast.makeText(
                    FarmtoolOffsetActivity.this,
                    getResources().getString(R.string.notConnect),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    FarmtoolOffsetActivity.this,
                    getResources().getString(R.string.HaveSendOrder),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the text is first filled here and refreshed each time
        // the activity returns to the foreground, with the same truncation to whole centimetres as
        // the runnable.
        String currentLevel = getResources().getString(R.string.CurrentFarmToolShift) + (int)(HexUtil.offset * 100) + getResources().getString(R.string.Centimeter);
        binding.offsetText.setText(currentLevel);
    }
}
