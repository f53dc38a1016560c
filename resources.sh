# Run by pom.xml in target/: unpacks the AARs, makes R (src/main/java holds androidx.cardview's) and view bindings.
set -e
res=; pk=; mkdir -p aar r
for f in aars/*.aar; do
  d=aar/$(basename $f .aar); unzip -qo $f -d $d; unzip -qo $d/classes.jar -d classes -x 'META-INF/*'
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && [[ $d != *cardview* ]] && pk=$pk:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages ${pk:1}
b=r/com/calsalin/sdatingapp/databinding; mkdir -p $b
for l in ../src/main/res/layout/*.xml; do
  n=$(basename $l .xml); c=$(sed -E 's/(^|_)(.)/\U\2/g' <<< $n)Binding
  v=$(sed -nE 's/.*<([a-zA-Z.]+) android:id="@\+id\/(\w+)".*/\1 \2/p' $l)
  cat > $b/$c.java <<EOF
package com.calsalin.sdatingapp.databinding;

import android.view.*;
import android.widget.*;

import com.calsalin.sdatingapp.R;

public final class $c {
    private final View root;
$(sed -E 's/(.+) (.+)/    public final \1 \2;/' <<< "$v")

    private $c(View root) {
        this.root = root;
$(sed -E 's/.+ (.+)/        \1 = root.findViewById(R.id.\1);/' <<< "$v")
    }

    public static $c inflate(LayoutInflater inflater) {
        return new $c(inflater.inflate(R.layout.$n, null));
    }

    public View getRoot() {
        return root;
    }
}
EOF
done
