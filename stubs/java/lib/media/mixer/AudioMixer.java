// Stand-in for the media SDK's audio mixer: keeps the mix settings an export uses (video and music
// volume, music or voice-changed track). mixAudio "extracts" a video's sound into a WAV file; with
// no decoder here, it is silence of the video's length.
package lib.media.mixer;

import android.content.Context;

import com.yy.transvod.yyplayer.MediaFileInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class AudioMixer {
    public float musicVolume = 1f;
    public float videoVolume = 1f;
    public String musicPath;
    public String magicAudioPath;

    public AudioMixer() {
    }

    public AudioMixer(Context context) {
    }

    public void setMusicVolume(float v) {
        musicVolume = v;
    }

    public void setVideoVolume(float v) {
        videoVolume = v;
    }

    public void setMusicPath(String path) {
        musicPath = path;
    }

    public void setMagicAudioPath(String path) {
        magicAudioPath = path;
    }

    /** Writes a 16-bit mono 44.1 kHz WAV as long as the video; false when the video is missing. */
    public boolean mixAudio(String videoPath, String wavPath) {
        File video = new File(videoPath);
        if (!video.isFile()) {
            return false;
        }
        int bytes = (int) (MediaFileInfo.read(video).durationMs * 44100 / 1000) * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(wavPath))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(44100));
            out.writeInt(Integer.reverseBytes(88200));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            out.write(new byte[bytes]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
