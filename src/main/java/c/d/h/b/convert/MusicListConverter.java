/*
 * Converts music list responses into the store's MusicListData and MusicStoreInfoData types,
 * copying fields one by one. Each list conversion goes through toInfoViews, which wraps each bean
 * with toMusicInfoData.
 */
package c.d.h.b.convert;

import com.bi.musicstore.music.api.MusicListData;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.bi.musicstore.music.bean.GetMusicListRsp;
import com.bi.musicstore.music.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class MusicListConverter {

    public static MusicListData toMusicListData(GetMusicListRsp rsp) {
        MusicListData musicListData = new MusicListData();
        musicListData.nextCursor = rsp.nextid;
        musicListData.musicInfoViews = toInfoViews(rsp.data);
        // The end flag comes from the cursor sign, so nextid -1 gives nextCursor -1 and isEnd
        // true, while nextid 0 still counts as more pages.
        musicListData.isEnd = rsp.nextid < 0;
        return musicListData;
    }

    /**
     * Ignores rsp.nextid and always marks the page as last, with cursor -1.
     */
    public static MusicListData toEndMusicListData(GetMusicListRsp rsp) {
        MusicListData musicListData = new MusicListData();
        musicListData.nextCursor = -1L;
        musicListData.musicInfoViews = toInfoViews(rsp.data);
        musicListData.isEnd = true;
        return musicListData;
    }

    public static List<MusicListData.MusicInfoView> toInfoViews(List<MusicBean> rsp) {
        List<MusicListData.MusicInfoView> musicInfoViews = new ArrayList<>();
        // A null list yields an empty list rather than null. Each view is built with false as its
        // first argument.
        if (rsp != null) {
            for (MusicBean bean : rsp) {
                musicInfoViews.add(new MusicListData.MusicInfoView(false, toMusicInfoData(bean)));
            }
        }
        return musicInfoViews;
    }

    public static MusicStoreInfoData toMusicInfoData(MusicBean musicBean) {
        // A null element in the list is wrapped by toInfoViews as a view holding null data.
        if (musicBean == null) {
            return null;
        }
        MusicStoreInfoData data = new MusicStoreInfoData();
        data.id = musicBean.musicid;
        data.name = musicBean.name;
        data.singer = musicBean.singer;
        data.musicUrl = musicBean.musicurl;
        data.musicSize = musicBean.size;
        data.musicMd5 = musicBean.md5;
        data.imgUrl = musicBean.picurl;
        data.musicDuration = musicBean.duration;
        data.lyricUrl = musicBean.lyricurl;
        return data;
    }

}
