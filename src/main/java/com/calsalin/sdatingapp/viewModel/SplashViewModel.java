/*
 * Fetches the IP check and the config on a background thread and posts them to two LiveData
 * fields. initSP must run first, since getIp reads the server base URL from those preferences.
 */
package com.calsalin.sdatingapp.viewModel;

import android.app.Application;
import android.content.*;

import androidx.lifecycle.*;

import com.calsalin.sdatingapp.R;
import com.calsalin.sdatingapp.bean.SplashModel;
import com.google.gson.Gson;
import com.xw.privatelib.data.VpnModel;

import java.io.InputStreamReader;
import java.net.URL;

public class SplashViewModel extends AndroidViewModel {

    public MutableLiveData<SplashModel> mConfig = new MutableLiveData<>();
    public MutableLiveData<VpnModel> mVpnData = new MutableLiveData<>();
    private SharedPreferences sp;

    public SplashViewModel(Application application) {
        super(application);
    }

    public void initSP(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void getIp() {
        // The base needs a trailing "/", because "ip" and "config" are appended to it directly.
        String server = sp.getString("server_url", getApplication().getString(R.string.server_url));
        new Thread(() -> {
            try {
                // The IP reply is posted before the config is fetched; any failure skips the
                // remaining posts, so observers may get only mVpnData or nothing at all.
                mVpnData.postValue(get(server + "ip", VpnModel.class));
                mConfig.postValue(get(server + "config", SplashModel.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static <T> T get(String url, Class<T> type) throws Exception {
        return new Gson().fromJson(new InputStreamReader(new URL(url).openStream()), type);
    }
}
