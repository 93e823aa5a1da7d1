/*
 * Translates numeric payment status codes into fixed Chinese message strings through one static
 * switch, with no state kept between calls. The codes fall into 4xxx, 5xxx, 6xxx and 7xxx groups,
 * plus a few five-digit codes, and each has its own message.
 */
package com.branenor.petrunaway;

public class ErrorCode {
	/**
	 * Maps a payment status code to a Chinese message. Any code not listed, including zero or
	 * negative values, keeps the default text assigned before the switch, so the method never
	 * returns null.
	 */
	public static String GetErrorMsg(int status)
	{
		String gto = "未知错误";
		// Cases are not in numeric order, but each one ends in break, so no case falls through and
		// their order does not matter; a new case needs its own break. For example, 6001 yields
		// the appID message, while 6010 has no case and keeps the default.
		switch(status)
		{
			case 5001:
				gto = "SDK没有初始化";
				break;
			case 5002:
				gto = "交易被取消";
				break;
			case 5003:
				gto="payID格式错误";
				break;
			case 5004:
				gto="payID为空";
				break;
			case 5005:
				gto="读取不到SIM卡记录";
				break;
			case 4001:
				gto="数据格式不正确";
				break;
			case 4003:
				gto="用户绑定失败";
				break;
			case 4004:
				gto="网络异常";
				break;
			case 4005:
				gto="发送短信发送失败";
				break;
			case 4006:
				gto="支付失败";
				break;
			case 5009:
				gto="支付请求太过频繁!";
				break;
			case 5011:
				gto="本地支付失败";
				break;
			case 4010:
				gto="未知异常";
				break;
			case 6001:
				gto="appID错误";
				break;
			case 6002:
				gto="包名错误";
				break;
			case 6003:
				gto="计费项不存在";
				break;
			case 6004:
				gto="当天计费次数超出上限";
				break;
			case 6005:
				gto="当月计费次数超出上限";
				break;
			case 6006:
				gto="计费次数超出上限";
				break;
			case 6007:
				gto="appKey验证失败";
				break;
			case 6008:
				gto="非法网络";
				break;
			case 6009:
				gto="无法找到可用通道支付";
				break;
			case 6011:
				gto="黑名单用户";
				break;
			// Five-digit codes such as 60125 are separate values, not variants of a four-digit
			// code; there is no 6012 case, so 6012 returns the default text.
			case 60125:
				gto = "此号码已达当天最大额度";
				break;
			case 50061:
				gto = "发送注册短信超时";
				break;
			case 40051:
				gto = "发送支付短信超时";
				break;
			case 40701:
				gto = "计费TYPE不存在";
				break;
			case 7001:
				gto = "阅读支付链接为空";
				break;
			case 7002:
				gto = "支付步骤为空";
				break;
			case 7003:
				gto = "获取支付指令为空";
				break;
			case 7004:
				gto = "支付类型10数据解析异常";
				break;
			case 7005:
				gto = "支付服务器返回结果失败";
				break;
			case 7006:
				gto = "类型10支付请求失败";
				break;
			case 7007:
				gto = "验证码获取失败或者超时（有可能被安全软件或者通讯录软件拦截）";
				break;
			case 7008:
				gto = "类型10支付最后一步操作异常";
				break;
			case 7009:
				gto = "出现不支持的支付步骤";
				break;
			case 7010:
				gto = "执行支付某一步骤异常";
				break;
			case 7011:
				gto = "验证码类型获取验证码失败或者超时（有可能被安全软件或者通讯录软件拦截）";
				break;
			case 7012:
				gto = "阅读类型支付失败（可能已经付费过）";
				break;
			case 7013:
				gto = "验证码被拦截或者没有下发";
				break;
			default:
				break;
		}
		return gto;
	}
}
