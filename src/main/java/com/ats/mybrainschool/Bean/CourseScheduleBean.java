/*
 * Declares an empty public class with no fields, methods or constructor.
 */
package com.ats.mybrainschool.Bean;

public class CourseScheduleBean {
}
