/*
 * Starts a goods payment and reports failures of the ordering step. pay asks the server for a
 * unified order on the io scheduler and turns a failed request into a failure response. It then
 * hands any usable order to WeChatPay when the type is WeChat, and posts a GetOrder PayResultEvent
 * through Sly for any negative code or later error. init passes the configured WeChat app id to
 * WeChatPay. The payment outcome itself is not reported here.
 */
package app.pay

import android.annotation.SuppressLint
import android.app.Application
import app.core.net.ServiceFactory
import com.ai.nuwa.common.api.bean.RestResponse
import com.ai.nuwa.common.net.ProtocolType
import com.ai.nuwa.pay.ServerApi
import com.ai.nuwa.pay.api.PayConfig
import com.ai.nuwa.pay.api.PayResult
import com.ai.nuwa.pay.api.PayResultEvent
import com.ai.nuwa.pay.api.PayService
import com.ai.nuwa.pay.api.PayType
import com.ai.nuwa.pay.api.ResultCodeType
import com.ai.nuwa.pay.api.bean.GoodsPayStatus
import com.ai.nuwa.pay.bean.GetUnifiedOrderRsp
import com.ai.nuwa.pay.wechat.WeChatPay
import tv.athena.core.sly.Sly
import io.reactivex.functions.Consumer
import reactive.call.ApiCall
import io.reactivex.schedulers.Schedulers

/**
 * 支付服务类
 *
 */
class PayServiceImpl : PayService {

    private val serverApi = ServiceFactory.retrofit(ProtocolType.JSON).create(ServerApi::class.java)

    override fun init(application: Application, config: PayConfig) {
        WeChatPay.init(application, config.wxAppId)
    }

    override fun getPayStatus(goodsId: String): ApiCall<RestResponse<GoodsPayStatus>> {
        return serverApi.getPayStateByGoodId(goodsId)
    }

    @SuppressLint("CheckResult")
    override fun pay(type: PayType, goodsId: String) {
        // Because onErrorReturn turns request errors into a response, PayErrorConsumer only sees
        // errors thrown after it, such as from UnifiedOrderMapper or WeChatPay.pay.
        serverApi
            .getUnifiedOrder(goodsId)
            .onErrorReturn(OrderErrorFallback)
            .map(UnifiedOrderMapper(type, goodsId))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(OrderResultConsumer(goodsId), PayErrorConsumer(goodsId))
    }

    /**
     * 错误时使用的凑数据
     */
    object OrderErrorFallback : io.reactivex.functions.Function<Throwable, GetUnifiedOrderRsp> {
        override fun apply(throwable: Throwable): GetUnifiedOrderRsp {
            // The negative code makes UnifiedOrderMapper return the response untouched, and
            // OrderResultConsumer then posts it with the throwable's message.
            return GetUnifiedOrderRsp().apply {
                code = -10088
                msg = "获取订单失败 ${throwable.message}"
            }
        }
    }

    /**
     * 处理统一下单结果
     */
    class UnifiedOrderMapper(private val payType: PayType, private val goodsId: String) :
        io.reactivex.functions.Function<GetUnifiedOrderRsp, GetUnifiedOrderRsp> {
        override fun apply(resp: GetUnifiedOrderRsp): GetUnifiedOrderRsp {
            var code = resp.code
            // A success code without order data becomes a failure, so code 0 with null data turns
            // into -10086 and gets reported instead of ending silently.
            if (resp.data == null && code >= 0) {
                code = -10086
                resp.code = code
            }

            if (code < 0) {
                return resp
            }
            // Only a non-negative code with data reaches here. Any type other than WeChat gets a
            // negative code, so the consumer reports it as a failed order.
            resp.data?.let { order ->

                // 执行支付
                if (payType == PayType.WeChat) {
                    WeChatPay.pay(goodsId, order)
                } else {
                    // 支付渠道异常
                    resp.code = -40400
                }
            }

            return resp
        }
    }

    /**
     * 处理订单结果
     */
    class OrderResultConsumer(private val goodsId: String) : Consumer<GetUnifiedOrderRsp> {
        override fun accept(resp: GetUnifiedOrderRsp) {
            val code = resp.code
            // A non-negative code means the order was handed to WeChatPay, so nothing is posted.
            if (code < 0) {
                // 下单失败
                val result = PayResult(goodsId, ResultCodeType.GetOrder, code, resp.msg)
                Sly.postMessage(PayResultEvent(result))
            }
            // 此处不处理支付结果
        }
    }

    /**
     * 处理支付异常
     */
    class PayErrorConsumer(private val goodsId: String) : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            // Always reports code -1, with an empty message when the throwable or its message is
            // null.
            val result = PayResult(goodsId, ResultCodeType.GetOrder, -1, throwable?.message ?: "")
            Sly.postMessage(PayResultEvent(result))
        }
    }
}
