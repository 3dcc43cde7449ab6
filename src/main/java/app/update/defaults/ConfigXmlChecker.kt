package app.update.defaults

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.listener.IConfigXmlChecker

/**
 * Passes on an answer that carries an update with somewhere to download it from; anything else
 * counts as no update.
 */
class ConfigXmlChecker : IConfigXmlChecker {
    override fun checkConfigPathXml(updateEntity: UpdateEntity?, listener: IConfigXmlChecker.Listener) {
        if (updateEntity != null && updateEntity.ver.isNotEmpty() && !updateEntity.getCdnApkUrl(0).isNullOrEmpty()) {
            listener.onSuccess(updateEntity)
        } else {
            listener.onError()
        }
    }
}
