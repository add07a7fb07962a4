// Stand-in for the takephoto library's PhotoBean: where the photo is saved and the size it is cut to.
package com.utils.takephoto;

public class PhotoBean {
    final String dir;
    final int width;
    final int height;
    final boolean cropWidth;
    final boolean cropHeight;

    /**
     * cropWidth / cropHeight: cut the photo's width / height to the width:height ratio before scaling it down.
     */
    public PhotoBean(String dir, int width, int height, boolean cropWidth, boolean cropHeight) {
        this.dir = dir;
        this.width = width;
        this.height = height;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }
}
