package com.alberel.seller.data.common;

import java.io.Serializable;

/**
 * A picture that is either already on the server (file) or newly picked on the device
 * (localPath, still to be uploaded).
 */
public class ImgData implements Serializable {
    private String localPath;
    private String file;

    public ImgData() {
    }

    public ImgData(String localPath, String file) {
        this.localPath = localPath;
        this.file = file;
    }

    /**
     * What to show: the picked picture if there is one, else the uploaded one.
     */
    public String getFile() {
        return localPath != null ? localPath : file;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
