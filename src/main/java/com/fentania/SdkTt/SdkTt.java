/*
 * Adapter that maps the JBSPManager calls onto the TTSDKV2 platform SDK. The constructor
 * initialises the SDK with the stored activity. Only after a successful init does it tell the
 * delegate to show servers and register the logout listener, so logout results arrive through that
 * listener rather than from logout. Login, quit and payment are asynchronous: each passes a
 * callback whose code 0 means success; success for login, logout and quit, and a failed login, are
 * reported through the SdkObject helpers. Lifecycle calls are forwarded to TTSDKV2 with the same
 * activity.
 */
package com.fentania.SdkTt;

import android.content.Intent;
import android.widget.Toast;

import com.fentania.JBSPConstant;
import com.fentania.JBSPDebug;
import com.fentania.JBSPManager;
import com.fentania.SdkObject;
import com.wett.cooperation.container.SdkCallback;
import com.wett.cooperation.container.TTSDKV2;
import com.wett.cooperation.container.bean.GameInfo;
import com.wett.cooperation.container.bean.PayInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkTt extends SdkObject {
    public SdkTt() {
        GameInfo gameInfo = new GameInfo();
        // The false and 2 arguments and the empty GameInfo are passed through as they stand;
        // JBSPManager.getActivity is already set because init stores it before creating this
        // object.
        TTSDKV2.getInstance().init(JBSPManager.getActivity(), gameInfo, false, 2, new SdkCallback<String>() {
            @Override
            protected boolean onResult(int code, String msg) {
                if(code == 0){
                    //初始化成功
                    Toast.makeText(JBSPManager.getActivity(), "SDK初始化成功", Toast.LENGTH_SHORT).show();
                    JBSPManager.getDelegate().selectServerResult(1); //初始化成功后再显示区服

                    // The SDK's own onCreate is called here, after init succeeds, rather than from
                    // the lifecycle onCreate hook, which this class does not override.
                    TTSDKV2.getInstance().onCreate(JBSPManager.getActivity());
                    //处理游戏退出时回调的code码
                    TTSDKV2.getInstance().setLogoutListener(new SdkCallback<String>() {
                        @Override
                        protected boolean onResult(int code, String msg) {
                            // Only code 0 reaches the delegate; any other code just shows a toast
                            // with the code and message.
                            if (code==0){
                                Toast.makeText(JBSPManager.getActivity(),"logout成功", Toast.LENGTH_SHORT).show();
                                logoutResult();
                            }else{
                                Toast.makeText(JBSPManager.getActivity(),"logout失败 i="+code+" s="+msg, Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }
                    });
                }else{
                    //初始化失败
                    Toast.makeText(JBSPManager.getActivity(), "SDK初始化失败", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    @Override
    public void login() {
        // The result arrives later in onResult; a non-zero code shows a toast and reaches the
        // delegate as a failed login with msg as its description.
        TTSDKV2.getInstance().login(JBSPManager.getActivity(), "TT", new SdkCallback<String>() {
            @Override
            protected boolean onResult(int code, String msg) {
                if(code == 0){
                    // The floating view is shown right after login; onResume shows it again only
                    // while isLogin is true.
                    TTSDKV2.getInstance().showFloatView(JBSPManager.getActivity());
                    Toast.makeText(JBSPManager.getActivity(),"login成功", Toast.LENGTH_SHORT).show();
                    //游戏服务器登录使用下面参数,注意：ChnlId,IdentifyId,DeviceID参数只能用于数据统计，不能用于判用户唯一性，判断唯一性请用Uid和Token两个参数
                    String uid = TTSDKV2.getInstance().getUid();
                    String token = TTSDKV2.getInstance().getSession();
                    JBSPDebug.logd("uid=" + uid);
                    JBSPDebug.logd("session=" + token);

                    // identifyId stays empty if msg is not JSON or lacks the key, since the
                    // exception is only printed.
                    String identifyId = "";
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        identifyId = jsonObject.getString("identifyId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String chnlId = TTSDKV2.getInstance().getChnlName();
                    String deviceId = TTSDKV2.getInstance().getDevicesId();
                    // The session is sent twice, under the token key and as accessToken, alongside
                    // the statistics fields chnlId, identifyId and deviceId.
                    Map<String, String> map = new HashMap<>();
                    map.put(JBSPConstant.LOGINRESULTKEYUID, uid);
                    map.put(JBSPConstant.LOGINRESULTKEYTOKEN, token);
                    map.put("chnlId", chnlId);
                    map.put("identifyId", identifyId);
                    map.put("deviceId", deviceId);
                    map.put("accessToken", token);
                    loginResult(true, map);

                }else{
                    Toast.makeText(JBSPManager.getActivity(),"login失败 i="+code+" s="+msg, Toast.LENGTH_SHORT).show();
                    loginFail(msg);
                }
                return false;
            }
        });
    }

    @Override
    public void logout() {
        // Nothing is reported here; the outcome comes through the logout listener registered in
        // the constructor.
        TTSDKV2.getInstance().logout(JBSPManager.getActivity());
    }

    @Override
    public void sendPlayerInfo(String status, String roleID, String roleName, String level, String vip, String power, String serverID, String serverName, Map<String, String> extra) {
        String sType;
        // Only four status values are sent; for example, "OnLevelUp" becomes "upgrade", and any
        // other value returns without contacting the SDK.
        if (status.equals("PostEnterGame")) {
            sType = "enter";
        } else if (status.equals("ClickCreateRole")) {
            sType = "create";
        } else if (status.equals("OnLevelUp")) {
            sType = "upgrade";
        } else if (status.equals("OnLogout")) {
            sType = "logout";
        } else {
            return;
        }
        // logd joins its arguments, so this line reads "HOsetAvatarInfo sType:upgrade".
        JBSPDebug.logd("HO", "setAvatarInfo sType:" + sType);

        // Extra role fields go as a JSON string: zoneId, Vip and scene_Id always, and balance and
        // partyName (taken from guildName) only when extra contains them.
        Map<String, String> extMapParams = new HashMap<>();
        extMapParams.put("zoneId", serverID);
        if (extra.containsKey("balance")) {
           extMapParams.put("balance", extra.get("balance"));
        }
        extMapParams.put("Vip", vip);
        extMapParams.put("scene_Id", serverName);
        if (extra.containsKey("guildName")) {
            extMapParams.put("partyName", extra.get("guildName"));
        }

        JSONObject jsonObject = new JSONObject(extMapParams);
        String extMap = jsonObject.toString();

        // serverID, level and vip must parse as int and power as long; if any fails, the exception
        // is printed and no role info is submitted.
        try {
            TTSDKV2.getInstance().submitGameRoleInfo(JBSPManager.getActivity(), sType, Integer.parseInt(serverID), serverName, roleID, roleName, Integer.parseInt(level), Integer.parseInt(vip), Long.parseLong(power), extMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void pay(String orderID, String fee, String productID, String productName, String productDesc, String spProductID, String callbackURL, String roleID, String roleName, String level, String vip, String power, String serverID, String serverName, Map<String, String> extra) {
        // Any parse failure or a null extra throws inside this try; the exception is printed and
        // the payment is never started.
        try {
            int intFee = Integer.parseInt(fee);

            PayInfo pi = new PayInfo();

            pi.setBody(productName);
            pi.setRoleId(roleID);
            pi.setRoleName(roleName);
            // fee is in hundredths: "600" becomes 6.0 for the SDK.
            pi.setCpFee(intFee/100.0f);
            pi.setCpTradeNo(orderID);
            pi.setServerId(Integer.parseInt(serverID));
            pi.setServerName(serverName);
            // Order and product are joined with '#'; for example, "A1" and "p9" give "A1#p9".
            pi.setExInfo(orderID+"#"+productID);
            pi.setSubject(productName);
            pi.setPayMethod("ALL");
            pi.setCpCallbackUrl(callbackURL);
            Date date = new Date();
            long timeStamp = date.getTime();
            pi.setChargeDate(timeStamp);
            // ts comes from extra and is null if the key is absent.
            String ts = extra.get("ts");

            pi.setTs(ts);

            JBSPDebug.logd("ttpay","body:"+productName+" cpFee:"+intFee/100.0f+" cpTradeNo:"+orderID+" roleId:"+roleID+" roleName:"+roleName+" serverId:"+serverID+" serverName:"+serverName+" subject:"+productName+" cpCallbackUrl:"+callbackURL);

            // The callback tells code 0 apart from other codes only by the toast it shows, and it
            // returns true, unlike the other callbacks here.
            TTSDKV2.getInstance().pay(JBSPManager.getActivity(), pi,new SdkCallback<String>() {
                @Override
                protected boolean onResult(int code, String msg) {
                    if(code == 0){
                        Toast.makeText(JBSPManager.getActivity(),"pay成功", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(JBSPManager.getActivity(),"pay失败", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void customCommand(String str, Map<String, String> map) {
        // "JBGetLanguage" is answered at once with result "zh" under the name
        // "JBGetLanguageResult"; "AndroidQuit" starts the same shutdown as quit; other names are
        // ignored.
        if (str.equals("JBGetLanguage")) {
            Map<String, String> ret = new HashMap<String, String>();
            ret.put("result", "zh");
            customResult("JBGetLanguageResult", ret);
        } else if (str.equals("AndroidQuit")) {
            quit();
        }

    }

    @Override
    public void quit() {
        // Shutdown goes through uninit; quitResult reaches the delegate only when the callback
        // reports code 0.
        TTSDKV2.getInstance().uninit(JBSPManager.getActivity(), new SdkCallback<String>() {
            @Override
            protected boolean onResult(int code, String msg) {
                if(code == 0){
                    Toast.makeText(JBSPManager.getActivity(),"uninit成功",Toast.LENGTH_SHORT).show();
                    quitResult();
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The floating view is restored only if a user is logged in, mirroring the hide in
        // onPause.
        TTSDKV2.getInstance().onResume(JBSPManager.getActivity());
        if (TTSDKV2.getInstance().isLogin()) {
            TTSDKV2.getInstance().showFloatView(JBSPManager.getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TTSDKV2.getInstance().onPause(JBSPManager.getActivity());
        // Hidden every time the activity pauses, whether or not a user is logged in.
        TTSDKV2.getInstance().hideFloatView(JBSPManager.getActivity());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        TTSDKV2.getInstance().onRestart(JBSPManager.getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        TTSDKV2.getInstance().onStart(JBSPManager.getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        TTSDKV2.getInstance().onStop(JBSPManager.getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TTSDKV2.getInstance().onDestroy(JBSPManager.getActivity());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the other hooks, the SDK's onNewIntent takes only the intent, not the activity.
        TTSDKV2.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TTSDKV2.getInstance().onActivityResult(JBSPManager.getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TTSDKV2.getInstance().onRequestPermissionsResult(JBSPManager.getActivity(), requestCode, permissions, grantResults);
    }
}
