package com.bi.musicstore.music.ui

/** The host of the uploaded list: a tap on upload asks it to show the local music picker. */
interface OnUploadViewListener {
    fun onClickUpload()
}
