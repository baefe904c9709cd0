package com.telbemex.siwonlectureroom.data.network

/**
 * Wraps a PaymentResult or a Throwable. Whichever constructor runs leaves only its own field set,
 * so one is always null.
 */
class PaymentResponse: BaseResponse {
    var result: PaymentResult? = null

    constructor(result: PaymentResult):super(){
        super.error = null
        this.result = result
    }

    constructor(error: Throwable):super(){
        super.error = error
        this.result = null
    }
}
