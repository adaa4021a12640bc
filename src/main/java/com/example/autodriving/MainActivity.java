/*
 * Builds the main driving screen: it inflates the layout, checks that each required child view
 * exists, wraps the views in a binding and shows it. It then creates a MainViewModel from a
 * status-bar repository and a job-status repository, and attaches click handlers from app.handlers
 * to the binding's buttons. Two repeating scheduler tasks are started: a popup refresh every
 * second and a sensor refresh every 500 ms. onDestroy cancels both tasks. The last step asks for
 * location permission and, once it is granted, checks that Bluetooth exists and is switched on.
 */
package com.example.autodriving;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.concurrent.AppExecutors;
import drawing.DrawState;
import app.handlers.ActionClickListener2;
import app.handlers.ActivityClickListener;
import app.handlers.MainCommandClickListener;
import app.handlers.MainMenuClickListener;
import app.handlers.MainTouchListener;
import app.handlers.NavigationClickListener;
import app.handlers.OffsetActionClickListener;
import app.handlers.PopupDisplayTask;
import app.handlers.ScannedDevice;
import app.handlers.SensorUpdateTask;
import app.handlers.SettingsActionClickListener;
import app.handlers.ShowOverlayClickListener;
import app.handlers.ShowPopupClickListener;
import app.handlers.StatusObserver;
import job.JobIdStatusRepository;
import app.state.StateHolder;
import status.StatusBarRepository;

import kotlinx.coroutines.Dispatchers;

import com.example.autodriving.databinding.ActivityMainDemoBinding;
import com.example.autodriving.draw.Draw;
import com.example.autodriving.logic.data.others.JobIdStatusSource;
import com.example.autodriving.logic.data.statusbar.StatusBarDataHolder;
import com.example.autodriving.ui.main.MainViewModel;
import com.example.autodriving.ui.main.MainViewModelFac;

import kotlinx.coroutines.CoroutineDispatcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 应用程序的主Activity，负责显示主页面、管理蓝牙连接、控制设备操作等。
 */
public class  MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the views found by findRequiredView, so it is null until onCreate
     * has run.
     */
    public ActivityMainDemoBinding binding;
    /**
     * Comes from a ViewModelProvider scoped to this activity, so MainViewModelFac is only used
     * when no instance exists yet for that scope.
     */
    public MainViewModel viewModel;
    /**
     * Focusable, wrap-content popup whose content view is also handed to PopupDisplayTask, and
     * whose touches first go through MainTouchListener.
     */
    public PopupWindow popupWindow;
    /**
     * Inflated from the status layout without a parent and not attached in onCreate; onDestroy
     * removes it from the window manager only if it is attached, then clears it.
     */
    public FragmentContainerView fragmentContainer;
    /** The popup and status ticks, stopped with the screen. */
    public ScheduledFuture<?> popupTask;
    /**
     * Repeats every 500 ms with no initial delay.
     */
    public ScheduledFuture<?> sensorTask;

    /**
     * Filled by the BLE scan callback; duplicates are decided by ScannedDevice.equals, and a
     * repeat sighting only refreshes the stored RSSI.
     */
    public ArrayList<ScannedDevice> devices=new ArrayList<>();
    /**
     * SIM卡运营商名称，按ICCID前缀选出
     */
    public static String carrierName;
    /**
     * 表示当前是否准备好选择车
     */
    public boolean isReady = false;
    /**
     * 请求定位权限，蓝牙连接一定要有定位权限
     */
    @AfterPermissionGranted(9527)
    private void requestPermission() {
        //定位权限
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        // hasPermissions needs both location permissions; if either is missing, the request branch
        // runs instead.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //检查蓝牙
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // A null default adapter means the device has no Bluetooth hardware, so only a toast
            // is shown.
            if (mBluetoothAdapter == null) {
                // 不支持蓝牙
                Toast.makeText(this, getResources().getString(R.string.YourDeviceNotSupportBT), Toast.LENGTH_SHORT).show();
            } else {
                // 支持蓝牙
                if (mBluetoothAdapter.isEnabled()){
                    //已经打开
                    showToast(getResources().getString(R.string.BlueToothHasOpened));
                }
                else {
                    // The enable request is sent only when BLUETOOTH is granted; otherwise a
                    // disabled adapter is left as it is without any message.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
                        //启动蓝牙
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The system enable dialog reports back under request code 100.
                        startActivityForResult(enableBtIntent, 100);
                    }

                }
            }
        } else {
            // Uses request code 9527, the same code as @AfterPermissionGranted, so EasyPermissions
            // calls requestPermission again after a grant and the Bluetooth branch then runs.
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.AppNeedsPositionAuthority), 9527, perms);
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("MainActivity", "finish: ");
    }

    /**
     * 显示一个Toast消息。
     *
     * @param msg 要显示的消息
     */
    public void showToast(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在活动创建时被调用。在这里进行初始化操作，设置用户界面，设置事件处理程序，初始化一些组件等。
     *
     * @param savedInstanceState 保存的实例状态
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The views are looked up one by one in the order below; the first missing id throws, so
        // the layout must contain every one of them.
        super.onCreate(savedInstanceState);
        // 逐个查找布局中的控件，缺少任一控件时抛出异常
        View root = getLayoutInflater().inflate(R.layout.activity_main_demo, null, false);
        ImageView firstImage = findRequiredView(root, 2131296371);
        Button aboutButton = findRequiredView(root, 2131296379);
        ImageButton scanButton = findRequiredView(root, 2131296383);
        Button navigationButton = findRequiredView(root, 2131296387);
        Button drawButton = findRequiredView(root, 2131296388);
        Button directionButton = findRequiredView(root, 2131296389);
        Button oneKeyButton = findRequiredView(root, 2131296403);
        Button settingsButton = findRequiredView(root, 2131296404);
        Button overlayButton = findRequiredView(root, 2131296405);
        Button timeSyncButton = findRequiredView(root, 2131296406);
        Draw draw = findRequiredView(root, 2131296482);
        ImageView secondImage = findRequiredView(root, 2131296562);
        // The result is discarded; the call only makes sure that this view exists in the layout.
        findRequiredView(root, R.id.left);
        TextView firstText = findRequiredView(root, 2131296688);
        findRequiredView(root, R.id.right);
        TextView secondText = findRequiredView(root, 2131296753);
        TextView thirdText = findRequiredView(root, 2131296754);
        ImageView thirdImage = findRequiredView(root, 2131296756);
        TextView fourthText = findRequiredView(root, 2131296757);
        ImageView fourthImage = findRequiredView(root, 2131296796);
        TextView fifthText = findRequiredView(root, 2131296797);
        TextView sixthText = findRequiredView(root, 2131296799);
        findRequiredView(root, 2131296810);
        findRequiredView(root, 2131296811);
        Button actionButton = findRequiredView(root, 2131296830);
        TextView seventhText = findRequiredView(root, 2131296836);
        TextView eighthText = findRequiredView(root, 2131296871);
        TextView versionText = findRequiredView(root, 2131296873);
        findRequiredView(root, 2131296866);
        TextView ninthText = findRequiredView(root, 2131296868);
        TextView timeText = findRequiredView(root, R.id.time);
        findRequiredView(root, R.id.top);
        TextView tenthText = findRequiredView(root, 2131296936);
        findRequiredView(root, 2131296937);
        findRequiredView(root, 2131296938);
        // The cast requires the layout's root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown.
        ConstraintLayout layout = (ConstraintLayout) root;
        // The locals are passed by position, so their order must match ActivityMainDemoBinding's
        // constructor parameters exactly.
        binding = new ActivityMainDemoBinding(layout, firstImage, aboutButton, scanButton, navigationButton,
                drawButton, directionButton, oneKeyButton, settingsButton, overlayButton, timeSyncButton, draw,
                secondImage, firstText, secondText, thirdText, thirdImage, fourthText, fourthImage, fifthText,
                sixthText, actionButton, seventhText, eighthText, versionText, ninthText, timeText, tenthText);
        setContentView(layout);

        Log.d("MainActivity", "onCreate: Main Layout Init");
        //状态信息
        // 使用LayoutInflater加载子布局
        fragmentContainer = (FragmentContainerView) LayoutInflater.from(this)
                .inflate(R.layout.status, null);
        Log.d("状态信息-Main", "onCreate: status init");


        // Every available locale is printed to stdout with a running index starting at 0.
        Locale[] locales = Locale.getAvailableLocales();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // The offset is 4% of the screen width in pixels; for example, 1080 px gives 43.2. It is
        // stored in the static DrawState.offset and also passed to ShowPopupClickListener.
        float offset = (float) (widthPixels * 0.04);
        DrawState.offset = offset;
        int i = 0;
        for (Locale L:locales){
            System.out.println(i+":locale:"+L);
            i++;
        }

        //main view model
        StatusBarDataHolder statusBarDataHolder = new StatusBarDataHolder();
        // StatusBarRepository receives the coroutine IO dispatcher.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        StatusBarRepository statusBarRepository = new StatusBarRepository(statusBarDataHolder, ioDispatcher);
        JobIdStatusSource jobIdDataSource = new JobIdStatusSource();
        JobIdStatusRepository jobIdRepository = new JobIdStatusRepository(jobIdDataSource);
        MainViewModelFac factory = new MainViewModelFac(statusBarRepository, jobIdRepository);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
        viewModel = viewModelProvider.get(MainViewModel.class);
        // 加载悬浮窗布局并设置
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_pop_ab, null,false);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new MainTouchListener());

        // "0.00" gives two decimals (3.14159 becomes "3.14") for SensorUpdateTask; format1 gives
        // one decimal ("3.1") for StatusObserver.
        DecimalFormat format = new DecimalFormat("0.00");
        DecimalFormat format1 = new DecimalFormat("0.0");
        binding.versionText.setText("2023.3.3");

        @SuppressLint("MissingPermission") ScanCallback mLeScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                // getName can return null; the name is replaced with UNKNOWN only when the device
                // is added for the first time.
                ScannedDevice scannedDevice = new ScannedDevice(result.getDevice(), result.getRssi(), result.getDevice().getName());
                // contains relies on ScannedDevice.equals, so the same device seen again does not
                // add a second entry.
                if (!devices.contains(scannedDevice))
                {
                    if (scannedDevice.deviceName==null)
                        scannedDevice.deviceName="UNKNOWN";
                    devices.add(scannedDevice);
                }
                else {
                    // Each stored entry equal to the new result takes over its RSSI, while the
                    // stored name is left unchanged.
                    for (ScannedDevice  device:devices)
                    {
                        if (device.equals(scannedDevice))
                            device.rssi = scannedDevice.rssi;
                    }
                }
            }

        };

        /**
         * 设置按钮
         */
        binding.settingsButton.setOnClickListener(new SettingsActionClickListener(this,1)  );

        /**
         * 蓝牙连接按钮
         */
        binding.bluetoothButton.setOnClickListener(new  OffsetActionClickListener(this,1));

        /**
         * 基站设置按钮
         */
        binding.baseStationButton.setOnClickListener(new ActivityClickListener(MainActivity.this, 1));

        /**
         * “幅宽”按钮的点击事件
         */
        binding.widthButton.setOnClickListener(new NavigationClickListener(this,1));

        /**
         * “显示”按钮点击事件，生成缩放悬浮窗
         */
        binding.displayButton.setOnClickListener(new ShowPopupClickListener(this, offset));

        /**
         * AB线按钮
         */
        binding.abButton.setOnClickListener(new MainMenuClickListener(this,0));

        /**
         * 查看状态信息的悬浮窗口显示
         */
        popupTask = AppExecutors.scheduler.scheduleAtFixedRate(new PopupDisplayTask(MainActivity.this, popupView),
                0, 1, TimeUnit.SECONDS);

        //任务执行按钮
        /**
         * 自动驾驶按钮
         */
        binding.autoButton.setOnClickListener(new MainCommandClickListener(MainActivity.this, 0));

        /**
         * 作业管理按钮的点击事件处理
         */
        binding.jobButton.setOnClickListener(new ActionClickListener2(this,1));

        // Periodically display sensor data
        sensorTask = AppExecutors.scheduler.scheduleAtFixedRate(new SensorUpdateTask(
                        MainActivity.this, format),
                0, 500, TimeUnit.MILLISECONDS);

        /**
         * 状态栏显示
         */
        viewModel.getStatusLiveData().observe(this, new StatusObserver(this,format1));

        /**
         *Overlay Button
         */
        binding.overlayButton.setOnClickListener(new ShowOverlayClickListener(this, widthPixels, heightPixels));
        // Uses the same listener class as the job button, but with argument 0 instead of 1.
        binding.overlayCloseButton.setOnClickListener(new ActionClickListener2(this,0));
        // Runs last, after all views and handlers are wired, so any toast or enable dialog appears
        // over a finished screen.
        requestPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it invoke the @AfterPermissionGranted(9527)
        // method once every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 在恢复实例状态时被调用。
     *
     * @param savedInstanceState 保存的实例状态
     */

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("TAG", "onRestoreInstanceState");
        String restored = (String) StateHolder.value.get();
    }

    /**
     * 在活动销毁时被调用。在这里，可以释放资源、取消监听等。
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(false) lets a tick that is already running finish but stops all later runs; both
        // tasks were built with a reference to this activity.
        popupTask.cancel(false);
        sensorTask.cancel(false);
        // The check is needed because removing a view that is not attached to the window manager
        // throws.
        if (fragmentContainer.isAttachedToWindow()) {
            getWindowManager().removeViewImmediate(fragmentContainer);
            Log.d("MainActivity", "onDestroy: removeView status");
        }
        fragmentContainer = null;
        Log.d("MainActivity", "onDestroy: ");
    }

    /**
     * 查找布局中必须存在的控件，找不到时抛出异常。
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        // The search covers the views inside root; a null result means the id is absent from this
        // layout.
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The message uses getResourceName, so an id that is not a resource at all raises a
            // resource lookup error instead of this exception.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

}
