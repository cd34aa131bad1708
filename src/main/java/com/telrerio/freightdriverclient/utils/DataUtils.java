/*
 * Static helpers that either build fixed lists of fresh beans or turn lists of beans into lists of
 * display strings. The set methods walk their input in order and copy one string field per
 * element, so each output lines up index by index with its input. No state is kept between calls,
 * and every call returns a new list.
 */
package com.telrerio.freightdriverclient.utils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.telrerio.freightdriverclient.bean.AllCityBean;
import com.telrerio.freightdriverclient.bean.CompanyBean;
import com.telrerio.freightdriverclient.bean.ProvinceBean;
import com.telrerio.freightdriverclient.bean.UnWithdrawablBean;
import com.telrerio.freightdriverclient.bean.VehicleColorBean;
import com.telrerio.freightdriverclient.bean.VehicleEnergyBean;
import com.telrerio.freightdriverclient.bean.VehicleTypeBean;
import com.telrerio.freightdriverclient.bean.WithDrawablingBean;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {

    // 获取测试数据
    public static List<String> getData() {
        // Builds the ten strings "0" to "9" in order; "" + i turns the int into its decimal text.
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            datas.add("" + i);
        }
        return datas;
    }

    /**
     * Makes ten new records, each with checked set to false, so the list starts with nothing
     * selected.
     */
    public static List<UnWithdrawablBean.RecordsBean> getUnwithdrawabls(){
        List<UnWithdrawablBean.RecordsBean> beans=new ArrayList<>();
        UnWithdrawablBean.RecordsBean bean;
        for (int i=0;i<10;i++){
             bean=new UnWithdrawablBean.RecordsBean();
             bean.setChecked(false);
             beans.add(bean);
        }
        return beans;
    }
    /**
     * Makes ten records that all carry the given type and have click set to false; only the type
     * changes between calls.
     */
    public static List<WithDrawablingBean.RecordsBean> getDrwablings(int type){
        List<WithDrawablingBean.RecordsBean> beans=new ArrayList<>();
        WithDrawablingBean.RecordsBean bean;
        for (int i=0;i<10;i++){
            bean=new WithDrawablingBean.RecordsBean();
            bean.setType(type);
            bean.setClick(false);
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Maps each city to its name in input order; a null list throws when the loop starts, and a
     * null name is added as null.
     */
    public static List<String> setAllCityNames(List<AllCityBean> cities) {
        List<String> datas = new ArrayList<>();
        for (AllCityBean cityBean : cities) {
            datas.add(cityBean.getCityName());
        }
        return datas;
    }

    public static List<String> setProvinceNames(List<ProvinceBean> provinceBeans) {
        List<String> datas = new ArrayList<>();
        for (ProvinceBean provinceBean : provinceBeans) {
            datas.add(provinceBean.getProvinceName());
        }
        return datas;
    }

    public static List<String> setColors(List<VehicleColorBean.RecordsBean> colors) {
        List<String> datas = new ArrayList<>();
        for (VehicleColorBean.RecordsBean colorBean : colors) {
            datas.add(colorBean.getName());
        }
        return datas;
    }

    public static List<String> setEnergyTypes(List<VehicleEnergyBean.RecordsBean> beans) {
        List<String> datas = new ArrayList<>();
        for (VehicleEnergyBean.RecordsBean energyBean : beans) {
            datas.add(energyBean.getName());
        }
        return datas;
    }

    /**
     * Takes only getNameOne from each vehicle type record, so the result holds that one field per
     * type.
     */
    public static List<String> setCarTypes(List<VehicleTypeBean.RecordsBean> beans) {
        List<String> datas = new ArrayList<>();
        for (VehicleTypeBean.RecordsBean typeBean : beans) {
            datas.add(typeBean.getNameOne());
        }
        return datas;
    }

    /**
     * Uses the full enterprise name of each company record.
     */
    public static List<String> setCompanyNames(List<CompanyBean.RecordsBean> records) {
        List<String> datas = new ArrayList<>();
        for (CompanyBean.RecordsBean recordsBean : records) {
            datas.add(recordsBean.getEnterpriseFullName());
        }
        return datas;
    }

    /**
     * Returns thirteen fixed shipping note numbers; some values appear more than once and are kept
     * as separate entries.
     */
    public static List<String> getSerNum(){
        List<String> serNums= new ArrayList<>();
        serNums.add("00516009311638385873444688");
        serNums.add("00516009311636075873444688");
        serNums.add("00516009311633785873444688");
        serNums.add("00516009311631355873444688");
        serNums.add("00516009311628915873444688");
        serNums.add("00516009311626685873444688");
        serNums.add("00516009311624385873444688");
        serNums.add("00516003971083295873444688");
        serNums.add("00516003971083295873444688");
        serNums.add("00516009309730375873444688");
        serNums.add("00516009310648055873444688");
        serNums.add("00516009310648055873444688");
        serNums.add("00516009310648055873444688");
        return serNums;
    }
    /**
     * Wraps each number from getSerNum in its own one-element ShippingNoteInfo array, giving
     * thirteen arrays in the same order.
     */
    public static List<ShippingNoteInfo[]> getShios(){
        List<ShippingNoteInfo[]> infoList=new ArrayList<>();
        for (int i=0;i<getSerNum().size();i++){
            ShippingNoteInfo[]sh=new ShippingNoteInfo[1];
            ShippingNoteInfo shipping=new ShippingNoteInfo();
            shipping.setShippingNoteNumber(getSerNum().get(i));
            // Every note gets the same serial field and the same start and end subdivision code;
            // only the shipping note number differs.
            shipping.setSerialNumber("0000");
            shipping.setStartCountrySubdivisionCode("370203");
            shipping.setEndCountrySubdivisionCode("370203");
            // The one-slot array is filled before it is added, so no entry in the list holds a
            // null slot.
            sh[0]=shipping;
            infoList.add(sh);
        }
        return infoList;
    }

}
