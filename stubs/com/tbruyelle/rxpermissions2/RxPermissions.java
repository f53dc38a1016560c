// Stand-in (not served): asks through a headless fragment.
package com.tbruyelle.rxpermissions2;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.*;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * This stub asks at once when request is called; RxPermissions starts the request only when
     * the returned Observable is subscribed.
     */
    public Observable<Boolean> request(String... permissions) {
        int denied = 0;
        for (String permission : permissions) {
            denied |= ContextCompat.checkSelfPermission(activity, permission);
        }
        if (denied == 0) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(permissions, 1);
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            int denied = grantResults.length == 0 ? -1 : 0;
            for (int grantResult : grantResults) {
                denied |= grantResult;
            }
            requireFragmentManager().beginTransaction().remove(this).commit();
            result.onNext(denied == 0);
        }
    }
}
