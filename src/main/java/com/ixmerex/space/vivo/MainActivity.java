/*
 * Connects a Unity game to vivo account login, vivo reward-video ads and Umeng analytics, and
 * reports every SDK event to Unity as a bare string through sendToUnity. The login callbacks fill
 * or clear openId, userName and authToken, and isLogin reads openId. loadAd builds a fresh ad
 * object with a lazily built adParams, and showAd plays whichever ad was built last. loadAndShowAd
 * sets a flag so that onAdReady starts playback itself. The back key opens the vivo exit dialog,
 * and missing runtime permissions send the user to the system settings page and close the
 * activity.
 */
package com.ixmerex.space.vivo;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends UnityPlayerActivity {
    private AdParams adParams;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Set by loadAndShowAd and cleared only in onAdReady, so a plain loadAd leaves the ready ad
     * waiting for an explicit showAd call.
     */
    private boolean isLoadAndShow;
    /**
     * Shared by every ad instance that loadAd creates, so its callbacks always act on the current
     * vivoRewardVideoAd field.
     */
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        // 请务必关注广告状态回调
        // 注意：启动广告加载后请关注ready状态的回调，监听到ready状态后，再执行showAd()！
        @Override
        public void onAdReady() {
            // 加载成功回调
            if (isLoadAndShow) {
                // A positive price goes through handlerBidding, which reports the win at that
                // price before showing; a price of zero or less shows straight away.
                if (vivoRewardVideoAd.getPrice() > 0) {
                    // 竞价广告
                    handlerBidding();
                } else {
                    // 非实时竞价
                    showAd();
                }
                // onAdFailed does not clear this flag, so after a failed loadAndShowAd, a later
                // plain loadAd will also play the ad automatically once it is ready.
                isLoadAndShow = false;
            }
            showAdTip("onAdReady");
            // Unity is told the ad is ready even when playback was already started above, so in
            // the auto-show case it should not call showAd again.
            sendToUnity("OnMessageAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // 错误回调
            showAdTip("onAdFailed: " + vivoAdError.toString());
            // Load failures and onVideoError send the same message, and the error detail reaches
            // only the toast, so Unity cannot tell the two apart.
            sendToUnity("OnMessageAdError");
        }

        @Override
        public void onAdClick() {
            // 点击回调
            showAdTip("onAdClick");
            sendToUnity("OnMessageAdClick");
        }

        @Override
        public void onAdShow() {
            // 曝光回调
            showAdTip("onAdShow");
            sendToUnity("OnMessageAdShow");
        }

        @Override
        public void onAdClose() {
            // 关闭回调
            showAdTip("onAdClose");
            sendToUnity("OnMessageAdClose");
        }

        @Override
        public void onRewardVerify() {
            // 激励验证回调
            showAdTip("onRewardVerify");
            // This message is separate from OnMessageAdComplete, which the media listener sends
            // when the video finishes playing.
            sendToUnity("OnMessageAdVerify");
        }
    };

    /**
     * Only completion and error are forwarded to Unity; onVideoCached shows a toast only, and
     * play, pause and start do nothing.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoCompletion() {
            showAdTip("onVideoCompletion");
            sendToUnity("OnMessageAdComplete");
        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            showAdTip("onVideoError: " + vivoAdError.toString());
            sendToUnity("OnMessageAdError");

        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoCached() {
            showAdTip("onVideoCached");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any login call so that login, logout and cancel results reach the
        // stored fields and Unity.
        VivoUnionSDK.registerAccountCallback(this, vivoAccountCallback);
        // Runtime permission requests exist only from API 23, and checkAndRequestPermission relies
        // on checkSelfPermission, which is available from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
    }

    /**
     * Passes the privacy consent to the union SDK, which MainApplication initialized with
     * setPassPrivacy(false).
     */
    public void onAgreePrivacy() {
        VivoUnionSDK.onPrivacyAgreed(this);
    }

    private VivoAccountCallback vivoAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            //登录成功
            loginSucc(userName, openId, authToken);
        }

        @Override
        public void onVivoAccountLogout(int result) {
            //登出成功
            loginOut();
        }

        @Override
        public void onVivoAccountLoginCancel() {
            // 登录取消
            loginCancel();
        }
    };

    /**
     * Session state that loginSucc sets, loginOut nulls and isLogin checks through openId alone.
     */
    private String openId; //游戏唯一标识
    private String userName;//昵称
    private String authToken;

    private void loginSucc(String userName, String openId, String authToken) {
        this.openId = openId;
        this.userName = userName;
        this.authToken = authToken;
        sendToUnity("OnMessageLoginSucc");
    }

    private void loginOut() {
        this.openId = null;
        this.userName = null;
        this.authToken = null;
        sendToUnity("OnMessageLoginOut");
    }

    private void loginCancel() {
        sendToUnity("OnMessageLoginCancel");
    }

    public void login() {
        VivoUnionSDK.login(MainActivity.this);
    }

    public boolean isLogin() {
        // A null or empty openId both count as logged out, for example before any login or after
        // loginOut.
        return this.openId != null && this.openId.length() > 0;
    }

    public void initUmeng() {
        // Uses the same key and channel as the preInit call in MainApplication, which this full
        // init completes.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public void eventReport(String eventName) {
        MobclickAgent.onEvent(this, eventName);
    }

    public void onQuit() {
        MobclickAgent.onKillProcess(this);
    }

    public void toast(final String t) {
        // UI操作需在主线程上完成
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking depends on onResume and onPause being paired for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键交给vivo退出确认处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitGame();
            // Returning true consumes the back key, so the activity closes only through the exit
            // dialog's confirm path.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onExitGame() {
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                MainActivity.this.finish();     //当前activity退出
                MainActivity.this.onDestroy();  //系统回调
                MainActivity.this.onQuit();     //友盟保存会话数据
                System.exit(0);                   //进程退出
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Android 6.0 以上需要动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, so a device that already holds all five
        // sends no request and gets no result callback.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!(checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!(checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (lackedPermission.size() != 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is the only code that onRequestPermissionsResult accepts as this
            // request.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty results array counts as all granted; for example, [GRANTED, DENIED] returns false
     * at the second entry.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code also take the settings path, just like a denial of
        // this request.
        if (requestCode != 1024 || !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            // Finishing after opening the settings page closes the game, so it must be started
            // again after the permissions are granted.
            finish();
        }
    }

    /**
     * Built once and reused by every later loadAd, so the ad position is fixed for the life of the
     * activity.
     */
    private void initAdParams() {
        // 初始化ad 参数
        // ----------激励视频--------------
        adParams = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID").build();
    }

    private void sendToUnity(String message) {
        // Targets the method UnityReceiveMessage on the Unity object PlatformAdapter; the message
        // carries only the event name and no data.
        UnityPlayer.UnitySendMessage("PlatformAdapter", "UnityReceiveMessage", message);
    }

    /**
     * Each call replaces vivoRewardVideoAd with a new instance, so an earlier ad that was never
     * shown can no longer be reached by showAd.
     */
    public void loadAd() {
        if (adParams == null) {
            initAdParams();
        }

        // 在父窗口中初始化激励视频
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, adParams, rewardVideoAdListener);
        // 设置视频状态回调，如果不关心可不设置
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    public void loadAndShowAd() {
        isLoadAndShow = true;
        loadAd();
    }

    public void showAd() {
        // 加载成功之后展示广告
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(this);
        }
    }

    private void handlerBidding() {
        // The win is reported at the ad's own price, the same value that onAdReady tested.
        vivoRewardVideoAd.sendWinNotification(vivoRewardVideoAd.getPrice());
        showAd();
    }

    private void showAdTip(final String tip) {
        // Every ad event tip goes through toast, so each callback also shows a short on-screen
        // message.
        toast(tip);
    }
}
