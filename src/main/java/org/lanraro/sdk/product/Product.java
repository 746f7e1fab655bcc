/*
 * Holds one catalog entry in public mutable fields; the constructor takes name before title,
 * unlike the field order, so arguments must follow the parameter list.
 */
package org.lanraro.sdk.product;

import java.io.Serializable;

public class Product implements Serializable{
    public Integer Id;
    public String Title;
    public ManufacturerEnum Manufacturer;
    public Integer Price;
    public CategoryEnum Category;
    public String Name;

    public Product(Integer id, String name, String title, ManufacturerEnum manufacturer, Integer price, CategoryEnum category) {
        this.Id=id;
        this.Name=name;
        this.Title=title;
        this.Manufacturer=manufacturer;
        this.Price=price;
        this.Category=category;
    }
}
