package com.valroto.massage.provider.models.resendOtp;

import com.valroto.massage.provider.models.BaseModel;

/**
 * The reply to resend-otp-verification: only its status and message code are read.
 */
public class ResendOtpPojo extends BaseModel {
}
