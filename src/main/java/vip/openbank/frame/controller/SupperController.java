/*
 * Empty public class with no fields, methods or annotations.
 */
package vip.openbank.frame.controller;

public class SupperController {

}
