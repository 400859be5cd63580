package com.torvavia.soundcollection.model.bean;

/**
 * 医院列表分页
 */
public class HospitalPageData extends PageResult<HospitalInfo> {
}
