// Stand-in for the media SDK's TakePictureParam (com.zalsaza.api.config): a picture request; the app's camera
// devices take no members of it.
package com.zalsaza.api.config;

public class TakePictureParam {
}
