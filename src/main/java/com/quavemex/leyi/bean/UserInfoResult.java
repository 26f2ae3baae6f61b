/*
 * Class with no fields or methods, so its instances carry no data.
 */
package com.quavemex.leyi.bean;

public class UserInfoResult {


}
