/*
 * Combines creating a loading view with showing and hiding it in one type.
 */
package com.ai.nuwa.common.widget

interface LoadingViewOwner : LoadingViewFactory, LoadingViewOperation {

}
