/*
 * Sets up the SDKs when the process starts: Umeng is pre-initialized, the vivo union SDK starts
 * without privacy consent, and the vivo ad SDK starts with a custom controller. MainActivity later
 * finishes this setup through onAgreePrivacy and initUmeng. The ad SDK's init result is only
 * logged, so a failure there does not stop the app.
 */
package com.ixmerex.space.vivo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainApplication extends Application {

    /**
     * Kept as a field so the built configuration stays reachable after initAd returns.
     */
    VAdConfig adConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "vivo");

        VivoConfigInfo info = new VivoConfigInfo();
        // Consent stays unpassed until MainActivity.onAgreePrivacy reports it to the union SDK.
        info.setPassPrivacy(false);
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false, info);

        // Called with false, so the ad SDK starts in non-debug mode.
        initAd(false);
    }

    /**
     * Allows the ad SDK to use phone state, location, external writes, personalized recommendation
     * and Wi-Fi state, while returning null instead of giving it an IMEI or a location.
     */
    private VCustomController customController = new VCustomController() {
        @Override
        public boolean isCanUsePhoneState() {
            return true;
        }

        @Override
        public String getImei() {
            return null;
        }

        @Override
        public boolean isCanUseLocation() {
            return true;
        }

        @Override
        public VLocation getLocation() {
            return null;
        }

        @Override
        public boolean isCanUseWriteExternal() {
            return true;
        }

        @Override
        public boolean isCanPersonalRecommend() {
            return true;
        }

        @Override
        public boolean isCanUseWifiState() {
            return true;
        }
    };

    private void initAd(Boolean isDebug) {
        adConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")
                .setDebug(isDebug)
                .setCustomController(customController)
                .build();

        // Success and failure are only logged; nothing here blocks later ad loads in MainActivity.
        VivoAdManager.getInstance().init(this, adConfig, new VInitCallback() {
            //初始化SDK
            @Override
            public void suceess() {
                // 处理初始化成功逻辑
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                // 处理初始化失败的逻辑
                Log.e("SDKInit", "failed: " + error.toString());
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    private static Context mContext;
}
