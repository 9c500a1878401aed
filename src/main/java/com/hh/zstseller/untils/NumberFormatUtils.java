/*
 * Formats a count for display, either as a badge capped at 99+ or as a number shortened with 万 or
 * 亿 units to at most one decimal digit.
 */
package com.hh.zstseller.untils;

import java.math.BigDecimal;

public class NumberFormatUtils {
    /**
     * 数字转换显示
     * @param num 用户传入的数字
     * @param isRedInt 是否需要红数字处理 true 为红数字  false 为一般数字
     * @return 返回处理后的字符串
     */
    public static StringBuffer formatNum(int num,Boolean isRedInt){
        StringBuffer str =  new StringBuffer();
        BigDecimal bl1 = new BigDecimal("100") ;
        BigDecimal bl2 = new BigDecimal("10000") ;
        BigDecimal bl3 = new BigDecimal("100000000") ;
        BigDecimal blNum = new BigDecimal(num) ;
        String value = "" ; //显示的值
        String unit = "" ; //单位
        //设置默认值
        value = blNum.toString() ;
        // isRedInt is unboxed here, so a null flag throws; a count of 100 or more shows as 99+.
        if(isRedInt){
            if(blNum.compareTo(bl1) == 0 || blNum.compareTo(bl1) == 1  ){
                str.append("99+") ;
            }else{
                str.append(String.valueOf(num) ) ;
            }
        }else{
            // Below 10000 the plain number is kept with no unit; the next branch takes everything
            // else under 100000000.
            if(blNum.compareTo(bl2) == -1 ){
            }else if(blNum.compareTo(bl2) == 0 && blNum.compareTo(bl2) == 1  || blNum.compareTo(bl3) == -1 ){
                unit =  "万" ;
                value = blNum.divide(bl2).toString();
            }else if(blNum.compareTo(bl3) == 0  || blNum.compareTo(bl3) == 1 ){
                unit =  "亿" ;
                value = blNum.divide(bl3).toString();
            }
            if(!"".equals(value)){
                // Keeps one decimal unless it is zero: 12345 gives 1.2345 and shows 1.2万, 10500
                // gives 1.05 and shows 1万, 20000 gives 2 and shows 2万.
                int i = value.indexOf(".") ;
                if(i == -1){
                    str.append(value) ;
                    str.append(unit) ;
                }else{
                    if(!value.substring(i + 1,i+2).equals("0")){
                        str.append(value.substring(0,i + 2)) ;
                        str.append(unit) ;
                    }else{
                        str.append(value.substring(0,i)) ;
                        str.append(unit) ;
                    }
                }
            }
        }
        if(str.length() == 0){//防空处理
            str.append(String.valueOf(0) ) ;
        }
        return str ;
    }
}
