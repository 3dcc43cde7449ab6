package app.video.edit.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Camera state the editor's screens share: the height the camera view takes, which the editor lays
 * its camera inputs out against.
 */
class CameraViewModel : ViewModel() {
    val cameraIdLiveData = MutableLiveData<Int>(0)
}
