// Stand-in for the dhaval2404 ImagePicker's image source enum (not served).
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
