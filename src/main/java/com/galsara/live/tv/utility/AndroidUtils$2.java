package com.galsara.live.tv.utility;

import com.google.gson.reflect.TypeToken;

class AndroidUtils$2 extends TypeToken<java.util.ArrayList<String>> {
    public AndroidUtils$2() {}
}
