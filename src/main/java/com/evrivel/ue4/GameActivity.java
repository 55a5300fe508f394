/*
 * The game's activity, the app's launcher. It loads the engine's native library, holds the
 * invisible layout that shows the Flutter loading screens, starts the Flutter bridge, the platform
 * SDK facade and the plugin hook, and forwards each of its lifecycle callbacks to JBSPManager.
 */
package com.evrivel.ue4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fentania.JBSPManager;

import io.flutter.embedding.android.FlutterView;

public class GameActivity extends Activity {
    static {
        System.loadLibrary("UE4");
    }

    /**
     * The engine answers a JSON message such as {"_message":"MapPercent"} with a string.
     */
    public static native String nativeJavaMessage(String message);

    FrameLayout flutterLayout;
    FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterLayout = new FrameLayout(this);
        flutterLayout.setVisibility(View.INVISIBLE);
        setContentView(flutterLayout);

        FlutterBridge.init(getApplication());
        JBSPManager.init(this);
        JBSPManager.onCreate(savedInstanceState);

        GameActivityPlugin.instance = new GameActivityPlugin();
        GameActivityPlugin.instance.attach(this, new TagLogger("UE4", "GameActivityPlugin"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        JBSPManager.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JBSPManager.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JBSPManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JBSPManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JBSPManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JBSPManager.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JBSPManager.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JBSPManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JBSPManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
