package com.galsara.live.tv.utility;

import com.google.gson.reflect.TypeToken;

class AndroidUtils$1 extends TypeToken<java.util.ArrayList<String>> {
    public AndroidUtils$1() {}
}
