package com.torvavia.soundcollection.model.bean;

/**
 * 课程列表分页
 */
public class CoursePageData extends PageResult<CourseInfo> {
}
