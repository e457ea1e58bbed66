/*
 * Turns local files into multipart form parts for an upload request, one part per file in list
 * order; an empty list gives an empty result.
 */
package com.ixvera.cangchengeducation.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {
    /**
     * One "file" form part per file.
     */
    public static List<MultipartBody.Part> getUploadParams(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
